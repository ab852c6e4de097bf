/**
 * Stand-in for the game client's NPC requests to its server; they go out through GameService.
 */
public class NpcService
{

    public static void openNpc(int npcId)
    {
        GameService.send("openNpc " + npcId);
    }

    public static void selectMenu(int npcId, int index, int option)
    {
        GameService.send("selectMenu " + npcId + " " + index + " " + option);
    }
}
