/**
 * Drives a quest automation one tick at a time. advance reads the player's task and the task's map
 * and NPC ids from TaskHelper, then picks one of three modes and stores it in level. With no task
 * it walks to the task map and talks to the NPC to accept one, and at the last step it does the
 * same to hand it in. Otherwise it hands off to onTaskEvent, which maps taskId and step index to a
 * dialogue choice, a map move, or a mob and item target. When onTaskEvent has no case for the task
 * id, the whole automation stops with a message, and describe reports the current mode for
 * display.
 */
public class AutoQuestLevel10 extends AutoTask
{

    public AutoQuestLevel10()
    {
        // The mode starts as working on steps until the first advance picks one.
        level = 0;
        super.init();
    }

    @Override
    public void advance()
    {
        Player player = Player.getInstance();
        // With no player there is nothing to act on, so the task disables itself and returns.
        if (player == null)
        {
            setEnabled(false);
            return;
        }
        // Both ids are bytes here and widen to int when passed to onTaskEvent.
        byte mapId = TaskHelper.getTaskMapId();
        byte npcId = TaskHelper.getTaskNpcId();
        // No active task means accept mode. Each call does one thing: it either moves or, once
        // already on the task map, talks to the NPC.
        if (player.task == null)
        {
            level = 1;
            if (mapId != MapInfo.currentMapId)
            {
                // Returning right after the move lets a later tick check the map again before the
                // NPC is used.
                moveToMap(mapId, -2);
                return;
            } else
            {
                // The menu is opened with selectMenu before confirmMenu answers it, and state is
                // set to -1 after the exchange.
                NpcService.selectMenu(npcId, 0, 0);
                GameService.getInstance().confirmMenu(npcId, 0, 0);
                Screen.refresh();
                state = -1;
                return;
            }
        }
        // index counts from 0, so this matches the last step or beyond. For example, with 5 steps,
        // index 4 enters hand-in mode and repeats the accept sequence.
        if (player.task.index >= player.task.steps.length - 1)
        {
            level = 2;
            if (mapId != MapInfo.currentMapId)
            {
                moveToMap(mapId, -2);
                return;
            } else
            {
                NpcService.selectMenu(npcId, 0, 0);
                GameService.getInstance().confirmMenu(npcId, 0, 0);
                Screen.refresh();
                state = -1;
                return;
            }
        }
        // Any other case is a step in progress, so the mode is reset to 0 on every such tick.
        level = 0;
        // true means taskId reached the default branch; the whole AutoManager is stopped, not only
        // this task.
        if (onTaskEvent(mapId, npcId))
        {
            Notifier.showMessage("Xong!");
            AutoManager.getInstance().stop();
        }
    }

    // Runs the action for the current task step; returns true once the task id has no step here.
    public boolean onTaskEvent(int mapId, int npcId)
    {
        // Cases 1 to 8 read player.task without a null check; advance only calls this after
        // confirming the task exists.
        Player player = Player.getInstance();
        // Dispatch is on taskId first, then on task.index within the case. An index with no branch
        // does nothing and returns false, so the next tick simply retries.
        switch (player.taskId)
        {
        // Task 0 reads no step index. It selects the first menu row whose first label equals the
        // fixed text, using that row's number i.
        case 0:
        {
            NpcTemplate tNpc = NpcTemplates.templates[npcId];
            for (int i = 0; i < tNpc.menu.length; i++)
            {
                if (tNpc.menu[i][0].equals("N\u00F3i chuy\u1EC7n"))
                {
                    NpcService.selectMenu(npcId, i, 0);
                    Screen.refresh();
                    return false;
                }
            }
            // If no row matches, nothing is sent, and advance keeps calling without progress.
            return false;
        }
        case 1:
            // Steps 0 to 4 are one dialogue: step 0 opens the menu and confirms option 1, and the
            // later steps only confirm the option listed for them.
            if (player.task.index == 0)
            {
                NpcService.selectMenu(npcId, 0, 0);
                GameService.getInstance().confirmMenu(npcId, 1, 0);
                Screen.refresh();
            } else
            if (player.task.index == 1)
            {
                GameService.getInstance().confirmMenu(npcId, 0, 0);
                Screen.refresh();
            } else
            if (player.task.index == 2)
            {
                GameService.getInstance().confirmMenu(npcId, 1, 0);
                Screen.refresh();
            } else
            if (player.task.index == 3)
            {
                GameService.getInstance().confirmMenu(npcId, 2, 0);
                Screen.refresh();
            } else
            if (player.task.index == 4)
            {
                GameService.getInstance().confirmMenu(npcId, 0, 0);
                Screen.refresh();
            }
            return false;
        case 2:
            if (player.task.index == 0)
            {
                // The item in slot 0 is used only when that slot holds something; the screen is
                // refreshed either way.
                if (player.items[0] != null)
                    GameService.getInstance().useItem(0);
                Screen.refresh();
            } else
            if (player.task.index == 1)
            {
                // This is the hunting pattern used across cases 2 to 5, 7 and 8: on the right map,
                // set the mob and item targets (-1 for none); otherwise move there with -1 and set
                // the targets on a later tick.
                if (MapInfo.currentMapId == 22)
                {
                    setTargetMob(0);
                    setTargetItem(-1);
                } else
                {
                    moveToMap(22, -1);
                }
            }
            return false;
        case 3:
            if (player.task.index == 0)
            {
                // The 2 second sleep blocks the calling thread before NPC 4 is used and action 9,
                // 0, 3 is sent.
                ThreadUtil.sleep(2000L);
                NpcService.selectMenu(4, 0, 0);
                GameService.getInstance().requestAction(9, 0, 3);
                Screen.refresh();
            } else
            if (player.task.index == 1)
            {
                if (player.items[0] != null)
                    GameService.getInstance().useItem(0);
                Screen.refresh();
            } else
            if (player.task.index == 2)
            {
                // Steps 2 and 3 both hunt on map 23 and differ only in mob target, 1 and then 2.
                if (MapInfo.currentMapId == 23)
                {
                    setTargetMob(1);
                    setTargetItem(-1);
                } else
                {
                    moveToMap(23, -1);
                }
            } else
            if (player.task.index == 3)
            {
                if (MapInfo.currentMapId == 23)
                {
                    setTargetMob(2);
                    setTargetItem(-1);
                } else
                {
                    moveToMap(23, -1);
                }
            }
            return false;
        case 4:
            if (player.task.index == 0)
            {
                // Step 0 only needs the player on map 21; both targets are cleared.
                if (MapInfo.currentMapId == 21)
                {
                    setTargetMob(-1);
                    setTargetItem(-1);
                } else
                {
                    moveToMap(21, -1);
                }
            } else
            if (player.task.index == 1)
            {
                if (MapInfo.currentMapId == 21)
                {
                    setTargetMob(3);
                    // Unlike the earlier hunting steps, this step sets an item target as well as a
                    // mob.
                    setTargetItem(209);
                } else
                {
                    moveToMap(21, -1);
                }
            } else
            if (player.task.index == 2)
            {
                if (MapInfo.currentMapId == 23)
                {
                    setTargetMob(4);
                    setTargetItem(210);
                } else
                {
                    moveToMap(23, -1);
                }
            }
            return false;
        case 5:
            if (player.task.index == 0)
            {
                if (MapInfo.currentMapId == 20)
                {
                    setTargetMob(3);
                    setTargetItem(-1);
                } else
                {
                    moveToMap(20, -1);
                }
            } else
            if (player.task.index == 1)
            {
                if (MapInfo.currentMapId == 20)
                {
                    setTargetMob(54);
                    setTargetItem(211);
                } else
                {
                    moveToMap(20, -1);
                }
            }
            return false;
        case 6:
            if (player.task.index == 0)
            {
                if (MapInfo.currentMapId == 26)
                {
                    setTargetMob(-1);
                    setTargetItem(-1);
                } else
                {
                    moveToMap(26, -1);
                }
            } else
            if (player.task.index == 1)
            {
                // Steps 1 to 3 visit maps 2, 71 and 26 in turn. Each call moves without checking
                // the current map, then pauses half a second.
                moveToMap(2, -2);
                ThreadUtil.sleep(500L);
            } else
            if (player.task.index == 2)
            {
                moveToMap(71, -2);
                ThreadUtil.sleep(500L);
            } else
            if (player.task.index == 3)
            {
                moveToMap(26, -2);
                ThreadUtil.sleep(500L);
            }
            return false;
        case 7:
            if (player.task.index == 0)
            {
                if (MapInfo.currentMapId == 71)
                {
                    setTargetMob(-1);
                    setTargetItem(-1);
                } else
                {
                    moveToMap(71, -1);
                }
            } else
            if (player.task.index == 1)
            {
                // Step 1 moves to the task map and opens the NPC menu in the same call. Steps 6
                // and 11 reopen the menu, and the other steps only confirm their listed option.
                moveToMap(mapId, -2);
                NpcService.selectMenu(npcId, 0, 0);
                GameService.getInstance().confirmMenu(npcId, 1, 0);
                Screen.refresh();
            } else
            if (player.task.index == 2)
            {
                GameService.getInstance().confirmMenu(npcId, 0, 0);
                Screen.refresh();
            } else
            if (player.task.index == 3)
            {
                GameService.getInstance().confirmMenu(npcId, 1, 0);
                Screen.refresh();
            } else
            if (player.task.index == 4)
            {
                GameService.getInstance().confirmMenu(npcId, 1, 0);
                Screen.refresh();
            } else
            if (player.task.index == 5)
            {
                GameService.getInstance().confirmMenu(npcId, 2, 0);
                Screen.refresh();
            } else
            if (player.task.index == 6)
            {
                NpcService.selectMenu(npcId, 0, 0);
                GameService.getInstance().confirmMenu(npcId, 2, 0);
                Screen.refresh();
            } else
            if (player.task.index == 7)
            {
                GameService.getInstance().confirmMenu(npcId, 0, 0);
                Screen.refresh();
            } else
            if (player.task.index == 8)
            {
                GameService.getInstance().confirmMenu(npcId, 2, 0);
                Screen.refresh();
            } else
            if (player.task.index == 9)
            {
                GameService.getInstance().confirmMenu(npcId, 2, 0);
                Screen.refresh();
            } else
            if (player.task.index == 10)
            {
                GameService.getInstance().confirmMenu(npcId, 1, 0);
                Screen.refresh();
            } else
            if (player.task.index == 11)
            {
                NpcService.selectMenu(npcId, 0, 0);
                GameService.getInstance().confirmMenu(npcId, 0, 0);
                Screen.refresh();
            } else
            if (player.task.index == 12)
            {
                GameService.getInstance().confirmMenu(npcId, 1, 0);
                Screen.refresh();
            } else
            if (player.task.index == 13)
            {
                GameService.getInstance().confirmMenu(npcId, 2, 0);
                Screen.refresh();
            } else
            if (player.task.index == 14)
            {
                GameService.getInstance().confirmMenu(npcId, 2, 0);
                Screen.refresh();
            } else
            if (player.task.index == 15)
            {
                GameService.getInstance().confirmMenu(npcId, 1, 0);
                Screen.refresh();
            }
            return false;
        case 8:
        {
            if (player.task.index == 0)
            {
                // Step 0 only needs the player on map 26 with no targets, and it returns early.
                if (MapInfo.currentMapId == 26)
                {
                    setTargetMob(-1);
                    setTargetItem(-1);
                } else
                {
                    moveToMap(26, -1);
                }
                return false;
            }
            // Any later step moves toward the task map, opens the NPC, and then runs the same menu
            // search as task 0. It waits one second after a match.
            moveToMap(mapId, -2);
            NpcService.openNpc(npcId);
            NpcTemplate tNpc = NpcTemplates.templates[npcId];
            for (int i = 0; i < tNpc.menu.length; i++)
            {
                if (tNpc.menu[i][0].equals("N\u00F3i chuy\u1EC7n"))
                {
                    NpcService.selectMenu(npcId, i, 0);
                    Screen.refresh();
                    ThreadUtil.sleep(1000L);
                    return false;
                }
            }
            return false;
        }
        default:
            // Task ids with no case here have no script, so true tells advance to stop.
            return true;
        }
    }

    @Override
    public String describe()
    {
        String str = "";
        // Mode 0 shows the task id, the step index (-1 when there is no task), the map and the
        // NPC. Modes 1 and 2 get a fixed label, and any other level leaves str empty.
        if (level == 0)
            str = "\n - TaskID: " + Player.getInstance().taskId + "\n - TaskIndex: " + (Player.getInstance().task != null ? Player.getInstance().task.index : -1) + "\n - TaskMapID: " + TaskHelper.getTaskMapId() + "\n - TaskNpcID: " + TaskHelper.getTaskNpcId();
        else
        if (level == 1)
            str = " - Nhận nhiệm vụ";
        else
        if (level == 2)
            str = " - Trả nhiệm vụ";
        return "Auto nhiệm vụ level 10" + str;
    }

    // 0 = working on task steps, 1 = accepting the task, 2 = handing the task in
    public int level;
}
