/**
 * Stand-in for the game client's player, with only the members the auto uses.
 */
public class Player
{

    // Null until a character is logged in.
    public static Player getInstance()
    {
        return instance;
    }

    public static Player instance;
    public int taskId;
    // Null while no task is active.
    public Task task;
    // The inventory slots.
    public Object[] items = new Object[10];
}
