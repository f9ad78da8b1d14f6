/*
 * Checks that cloning an EntryTable gives a table equal to the original, with a matching hash code
 * and its own storage.
 */
package app.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Hashtable;
import org.junit.Test;

public class EntryTableTest {

    @Test
    public void aCloneIsAnEqualTableOfItsOwn() throws Exception {
        EntryTable table = new EntryTable();
        table.put("type", "1".getBytes());
        EntryTable copy = (EntryTable) table.clone();
        assertEquals(table, copy);
        Hashtable seen = new Hashtable();
        // The Hashtable finds the copy under the original's key only if the hash codes match as
        // well as equals.
        seen.put(table, "seen");
        assertTrue(seen.containsKey(copy));

        copy.put("image", "picture".getBytes());
        assertEquals(1, table.size());
        assertEquals(2, copy.size());
    }
}
