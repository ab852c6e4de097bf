/**
 * Base of every auto: while it is enabled, AutoManager calls advance and then hunt once a frame.
 */
public abstract class AutoTask
{

    // Puts the base back to its start: no mob attacked, no targets, switched on.
    public void init()
    {
        // hunt treats any negative state as "no mob chosen"; a value of 0 or more must be a valid
        // index into MapInfo.mobHp and MapInfo.mobTemplateIds.
        state = -1;
        targetMob = -1;
        targetItem = -1;
        // Until init runs, the fields keep Java defaults: state 0, targetMob 0, targetItem 0 and
        // enabled false. With those values hunt would pick up items and attack mobs of template 0.
        enabled = true;
    }

    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }

    // Takes the auto's own next action.
    public abstract void advance();

    // The status shown while the auto runs.
    public abstract String describe();

    // Asks the game to change to mapId unless the player is already on it.
    public void moveToMap(int mapId, int zoneId)
    {
        // The zoneId only takes effect when the map changes; asking for the current map in another
        // zone sends nothing.
        if (MapInfo.currentMapId != mapId)
        {
            // The mob being attacked stays on the map being left.
            state = -1;
            GameService.getInstance().changeMap(mapId, zoneId);
        }
    }

    // -1 = no mob to hunt
    public void setTargetMob(int templateId)
    {
        targetMob = templateId;
    }

    // -1 = no item to pick up
    public void setTargetItem(int templateId)
    {
        targetItem = templateId;
    }

    // Picks up a ground item of the target item template if one lies on the map, else attacks a
    // live mob of the target mob template, keeping that mob until it dies.
    public void hunt()
    {
        // The first ground item whose template matches wins, and the return means no mob is
        // attacked in that frame. With targetItem -1, only an item whose template id is -1 would
        // match.
        for (int i = 0; i < MapInfo.itemTemplateIds.length; i++)
        {
            if (MapInfo.itemTemplateIds[i] == targetItem)
            {
                GameService.getInstance().pickItem(i);
                return;
            }
        }
        // The chosen mob is kept while it is alive and still of the target template. With mobs
        // {0,0,1,2,3,3,4,54} and target 3, index 4 is chosen. If index 4 dies, index 5 is chosen.
        // If index 4 later comes back, index 5 is still kept.
        if (state >= 0 && (MapInfo.mobHp[state] <= 0 || MapInfo.mobTemplateIds[state] != targetMob))
            state = -1;
        // The state < 0 test ends the loop at the first live match, so the lowest matching index
        // is chosen.
        for (int i = 0; state < 0 && i < MapInfo.mobTemplateIds.length; i++)
        {
            if (MapInfo.mobTemplateIds[i] == targetMob && MapInfo.mobHp[i] > 0)
                state = i;
        }
        // When no live mob matches, nothing is sent in that frame.
        if (state >= 0)
            GameService.getInstance().attackMob(state);
    }

    // Index of the mob being attacked on the current map, -1 = none
    public int state;
    /**
     * Template ids are compared directly with the MapInfo arrays; -1 means "none" only because no
     * template carries that id.
     */
    private int targetMob;
    private int targetItem;
    /**
     * This field is public: AutoManager reads it each frame, and setting it to false ends the auto
     * at its next check.
     */
    public boolean enabled;
}
