/**
 * Pauses the thread that runs the auto.
 */
public final class ThreadUtil
{

    // An interruption only ends the pause early.
    public static void sleep(long millis)
    {
        try
        {
            // When Thread.sleep throws, it clears the interrupt status, and the empty catch leaves
            // it cleared, so callers return as if the pause had run its full time.
            Thread.sleep(millis);
        } catch (InterruptedException e)
        {
        }
    }
}
