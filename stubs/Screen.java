/**
 * Stand-in for the game client's renderer: nothing is drawn.
 */
public class Screen
{

    public static void refresh()
    {
    }
}
