/**
 * Stand-in for the game client's NPC template.
 */
public class NpcTemplate
{

    public NpcTemplate(String[][] menu)
    {
        this.menu = menu;
    }

    // The labels of each menu entry.
    public String[][] menu;
}
