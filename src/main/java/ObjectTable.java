/*
 * Wraps one Hashtable, sending get, put, equality and hashing straight to it.
 */
import java.util.Hashtable;

public final class ObjectTable
{

    public ObjectTable()
    {
        table = new Hashtable();
    }

    public final Object get(Object key)
    {
        return table.get(key);
    }

    public final void put(Object key, Object value)
    {
        // Hashtable throws NullPointerException for a null key or value.
        table.put(key, value);
    }

    @Override
    public final boolean equals(Object other)
    {
        // Another ObjectTable is compared by its inner table, while any other object is compared
        // with the table directly.
        return table.equals(other instanceof ObjectTable ? ((ObjectTable) other).table : other);
    }

    // Equal tables must hash alike, as equals compares the entries
    @Override
    public final int hashCode()
    {
        return table.hashCode();
    }

    public Hashtable table;
}
