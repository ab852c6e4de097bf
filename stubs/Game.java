/**
 * Stand-in for the game client's start and frame loop: logs in a player from the arguments, lays
 * out a small world, switches on the level-10 quest auto and runs it once a frame.
 * java Game TASK_ID TASK_INDEX STEP_COUNT MAP_ID [FRAMES]; TASK_INDEX -1 = no active task, no
 * arguments = no character logged in.
 */
public class Game
{

    public static void main(String[] args)
    {
        setUp(args);
        AutoQuestLevel10 auto = new AutoQuestLevel10();
        AutoManager manager = AutoManager.getInstance();
        manager.start(auto);
        int frames = args.length > 4 ? Integer.parseInt(args[4]) : 10;
        for (int frame = 0; frame < frames; frame++)
        {
            manager.update();
            // The loop ends once the manager stops or the auto switches itself off.
            if (!manager.isRunning())
                break;
            System.out.println(auto.describe());
        }
        System.out.println(manager.isRunning() ? "Frames ran out" : "Auto stopped");
    }

    // Resets the game's state: the player from the arguments, the NPCs, mobs and ground items.
    public static void setUp(String... args)
    {
        GameService.sent.clear();
        Player.instance = null;
        if (args.length >= 4)
        {
            Player player = new Player();
            player.taskId = Integer.parseInt(args[0]);
            int index = Integer.parseInt(args[1]);
            if (index >= 0)
            {
                player.task = new Task();
                player.task.index = index;
                player.task.steps = new int[Integer.parseInt(args[2])];
            }
            player.items[0] = "B\u00ECnh m\u00E1u";
            MapInfo.currentMapId = Integer.parseInt(args[3]);
            Player.instance = player;
        }
        NpcTemplates.templates = new NpcTemplate[]
        {
            new NpcTemplate(new String[][] {{"Mua b\u00E1n"}, {"N\u00F3i chuy\u1EC7n"}}),
            new NpcTemplate(new String[][] {{"N\u00F3i chuy\u1EC7n"}})
        };
        MapInfo.mobTemplateIds = new int[] {0, 0, 1, 2, 3, 3, 4, 54};
        MapInfo.mobHp = new int[] {100, 100, 100, 100, 100, 100, 100, 100};
        MapInfo.itemTemplateIds = new int[] {209, 210, 211};
    }
}
