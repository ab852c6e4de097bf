/**
 * Stand-in for the game client's current map.
 */
public class MapInfo
{

    public static int currentMapId;
    // Template id and hit points of each mob on the map.
    public static int[] mobTemplateIds = {};
    public static int[] mobHp = {};
    // Template id of each item lying on the ground.
    public static int[] itemTemplateIds = {};
}
