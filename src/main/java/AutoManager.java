/**
 * Runs the auto that the player switched on; the game calls update once a frame.
 */
public class AutoManager
{

    public static AutoManager getInstance()
    {
        return instance;
    }

    /**
     * start neither calls init nor sets enabled, so update runs the task only if it is already
     * enabled; a task that was running before is dropped without being switched off.
     */
    public void start(AutoTask task)
    {
        this.task = task;
    }

    // While the auto is enabled it takes its next action, then hunts.
    public void update()
    {
        if (!isRunning())
            return;
        // The task is kept in a local because advance may call stop, which sets task to null;
        // current still refers to the same auto, so reading its enabled flag cannot throw.
        AutoTask current = task;
        current.advance();
        // advance may have switched the auto off or stopped the manager.
        if (current.enabled)
            current.hunt();
    }

    // Stops the whole manager: its auto is switched off and dropped.
    public void stop()
    {
        // Switching the task off before dropping it means a caller still holding the auto sees
        // enabled as false.
        if (task != null)
            task.setEnabled(false);
        task = null;
    }

    // False once the manager has stopped or its auto has switched itself off.
    public boolean isRunning()
    {
        return task != null && task.enabled;
    }

    /**
     * One shared manager for the whole process, so the task set by one caller (a test or
     * Game.main) stays until start or stop replaces it.
     */
    private static final AutoManager instance = new AutoManager();
    private AutoTask task;
}
