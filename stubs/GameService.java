import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the game client's link to its server: each request is printed as one line and kept
 * in sent. A change of map moves the player at once; nothing else changes the world.
 */
public class GameService
{

    public static GameService getInstance()
    {
        return instance;
    }

    public void confirmMenu(int npcId, int index, int option)
    {
        send("confirmMenu " + npcId + " " + index + " " + option);
    }

    public void useItem(int slot)
    {
        send("useItem " + slot);
    }

    public void requestAction(int type, int id, int value)
    {
        send("requestAction " + type + " " + id + " " + value);
    }

    public void changeMap(int mapId, int zoneId)
    {
        send("changeMap " + mapId + " " + zoneId);
        MapInfo.currentMapId = mapId;
    }

    // The line ends with the mob's template id, so that a reader sees what is attacked.
    public void attackMob(int index)
    {
        send("attackMob " + index + " " + MapInfo.mobTemplateIds[index]);
    }

    // The line ends with the item's template id.
    public void pickItem(int index)
    {
        send("pickItem " + index + " " + MapInfo.itemTemplateIds[index]);
    }

    static void send(String request)
    {
        System.out.println("> " + request);
        sent.add(request);
    }

    public static final List<String> sent = new ArrayList<>();
    private static final GameService instance = new GameService();
}
