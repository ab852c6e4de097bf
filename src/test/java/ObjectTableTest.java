/*
 * These tests check that ObjectTable stores values by key like a Hashtable, throws
 * NullPointerException for a null key or value, and bases equality and hashing on its entries.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.Hashtable;
import org.junit.jupiter.api.Test;

public class ObjectTableTest
{

    @Test
    public void keepsValuesByKeyAndRefusesNulls()
    {
        ObjectTable table = new ObjectTable();
        table.put("map", 21);
        assertEquals(21, table.get("map"));
        assertThrows(NullPointerException.class, () -> table.put(null, 1));
        assertThrows(NullPointerException.class, () -> table.put("npc", null));
    }

    @Test
    public void equalsComparesEntries()
    {
        ObjectTable a = new ObjectTable();
        ObjectTable b = new ObjectTable();
        a.put("map", 21);
        b.put("map", 21);
        Hashtable<String, Integer> same = new Hashtable<>();
        same.put("map", 21);
        assertEquals(a, a);
        assertEquals(a, b);
        // Equality with a plain Hashtable holding the same entries shows that equals compares
        // entries, not the class.
        assertEquals(a, same);
        HashSet<ObjectTable> set = new HashSet<>();
        set.add(a);
        // HashSet finds b only if b's hashCode matches a's, so this checks that hashCode agrees
        // with equals.
        assertTrue(set.contains(b));
        // One extra entry is enough to make the tables unequal, even though they share the "map"
        // entry.
        b.put("npc", 0);
        assertNotEquals(a, b);
    }
}
