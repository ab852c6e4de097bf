/**
 * Stand-in for the game client's NPC templates, indexed by NPC id.
 */
public class NpcTemplates
{

    public static NpcTemplate[] templates = {};
}
