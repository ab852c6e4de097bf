/**
 * Stand-in for the game client's on-screen notices: a message is printed.
 */
public class Notifier
{

    public static void showMessage(String message)
    {
        System.out.println("! " + message);
    }
}
