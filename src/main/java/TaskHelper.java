/**
 * Where the NPC that gives and takes each level-10 task stands.
 */
public class TaskHelper
{

    // The map of the NPC for the player's current task.
    public static byte getTaskMapId()
    {
        // taskId is used as an index without a check: a value outside 0 to 9 throws
        // ArrayIndexOutOfBoundsException, and Player.getInstance must be non-null.
        return MAP_IDS[Player.getInstance().taskId];
    }

    // The NPC for the player's current task, an index into NpcTemplates.templates.
    public static byte getTaskNpcId()
    {
        return NPC_IDS[Player.getInstance().taskId];
    }

    // Indexed by task id 0 to 9; task 9 is accepted before the auto reports it is done.
    private static final byte[] MAP_IDS = {21, 21, 21, 21, 21, 21, 26, 21, 26, 21};
    /**
     * This array runs parallel to MAP_IDS, so an NPC is found only on its own map: NPC 1 on map
     * 26, NPC 0 on map 21.
     */
    private static final byte[] NPC_IDS = {0, 0, 0, 0, 0, 0, 1, 0, 1, 0};
}
