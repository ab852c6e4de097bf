/**
 * Stand-in for the game client's active task of the player.
 */
public class Task
{

    // The step being worked.
    public int index;
    public int[] steps;
}
