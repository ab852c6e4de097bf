/*
 * These tests drive the level-10 quest auto frame by frame through the shared AutoManager, against
 * the world that Game.setUp builds. Each frame's requests, as recorded by GameService, are
 * compared exactly. start resets all static state and replaces the manager's task, so the tests do
 * not depend on their order. The arguments are the task id, the task index (-1 means no active
 * task), the step count and the current map.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import org.junit.jupiter.api.Test;

public class AutoQuestLevel10Test
{

    // Logs in a player as the game's start does and switches the auto on through the manager.
    private AutoQuestLevel10 start(String... args)
    {
        Game.setUp(args);
        AutoQuestLevel10 auto = new AutoQuestLevel10();
        AutoManager.getInstance().start(auto);
        return auto;
    }

    /**
     * sent is cleared first so that it holds a single frame's requests. The live list is returned,
     * so each assertion must run before the next frame.
     */
    private List<String> frame()
    {
        GameService.sent.clear();
        AutoManager.getInstance().update();
        return GameService.sent;
    }

    @Test
    public void acceptsTaskFromItsNpcAfterMovingToItsMap()
    {
        // Task 1 has no active task and the player starts on map 0. TaskHelper gives map 21 for
        // task 1, so the first frame only moves there. The stub move takes effect at once, so the
        // next frame talks to NPC 0.
        AutoQuestLevel10 auto = start("1", "-1", "0", "5");
        assertEquals(List.of("changeMap 21 -2"), frame());
        assertEquals(List.of("selectMenu 0 0 0", "confirmMenu 0 0 0"), frame());
        assertTrue(auto.describe().endsWith(" - Nh\u1EADn nhi\u1EC7m v\u1EE5"));
        assertTrue(AutoManager.getInstance().isRunning());
    }

    @Test
    public void handsInOnLastStepAndWorksEarlierSteps()
    {
        // Index 4 of 5 steps is the last step, so the auto hands the task in to NPC 0.
        AutoQuestLevel10 auto = start("1", "4", "5", "21");
        assertEquals(List.of("selectMenu 0 0 0", "confirmMenu 0 0 0"), frame());
        assertTrue(auto.describe().endsWith(" - Tr\u1EA3 nhi\u1EC7m v\u1EE5"));
        // Moving back to step 3 makes the auto work that step instead of handing in.
        Player.getInstance().task.index = 3;
        assertEquals(List.of("confirmMenu 0 2 0"), frame());
        assertTrue(auto.describe().contains(" - TaskIndex: 3\n - TaskMapID: 21"));
    }

    @Test
    public void talksThroughTheNoiChuyenMenuEntryOnly()
    {
        // In setUp, NPC 0's menu has the entry this test looks for at index 1, so the auto selects
        // index 1. Once that label shares entry 0 with another label, the next frame sends
        // nothing.
        start("0", "0", "3", "21");
        assertEquals(List.of("selectMenu 0 1 0"), frame());
        NpcTemplates.templates[0].menu = new String[][] {{"Mua b\u00E1n", "N\u00F3i chuy\u1EC7n"}};
        assertEquals(List.of(), frame());
    }

    @Test
    public void huntPicksItemFirstThenKeepsOneLiveMobUntilItDies()
    {
        // With task 4 on map 21, the ground item of template 209 is picked before any mob. After
        // the items are cleared, the auto hunts template 3, which sits at indices 4 and 5. It
        // attacks 5 while 4 is dead, stays on 5 after 4 revives, and goes back to 4 only once 5
        // dies.
        start("4", "1", "3", "21");
        assertEquals(List.of("pickItem 0 209"), frame());
        MapInfo.itemTemplateIds = new int[] {};
        MapInfo.mobHp[4] = 0;
        assertEquals(List.of("attackMob 5 3"), frame());
        MapInfo.mobHp[4] = 100;
        assertEquals(List.of("attackMob 5 3"), frame());
        MapInfo.mobHp[5] = 0;
        assertEquals(List.of("attackMob 4 3"), frame());
    }

    @Test
    public void finishingStopsTheWholeManager()
    {
        // Task 9 sends nothing, and its first frame stops the manager. The second frame shows that
        // update does nothing after stop.
        start("9", "1", "3", "21");
        assertEquals(List.of(), frame());
        assertFalse(AutoManager.getInstance().isRunning());
        assertEquals(List.of(), frame());
    }

    @Test
    public void missingPlayerSwitchesTheAutoOff()
    {
        // With no arguments, setUp logs no player in, so the auto switches itself off without
        // sending anything.
        AutoQuestLevel10 auto = start();
        assertEquals(List.of(), frame());
        assertFalse(auto.enabled);
        assertFalse(AutoManager.getInstance().isRunning());
    }
}
