/*
 * Holds named byte-array values in a Hashtable and gives them value semantics. equals compares the
 * contents of the arrays, hashCode uses keys only, and clone builds a new table. toProperties and
 * toString show the values as text decoded with the charset named by charset.
 */
package app.store;

import app.util.ByteUtils;

import java.io.UnsupportedEncodingException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

public class EntryTable implements Cloneable {

    static private String charset = "".intern();
    /**
     * put only accepts String keys and byte[] values, which the casts in get, toProperties and
     * equals rely on.
     */
    private Hashtable entries;

    public EntryTable() {
        super();
        entries = new Hashtable();
    }

    public void put(String key, byte[] value) {
        entries.put(key, value);
    }

    public Enumeration keys() {
        return entries.keys();
    }

    public byte[] get(String key) {
        return (byte[]) entries.get(key);
    }

    public int size() {
        return entries.size();
    }

    public void putAll(Hashtable hashtable) {
        Enumeration keys = hashtable.keys();
        while (keys.hasMoreElements()) {
            try {
                String key = (String) keys.nextElement();
                byte[] value = (byte[]) hashtable.get(key);
                // Null values are skipped, and a key or value of the wrong type is dropped by the
                // catch below instead of stopping the copy.
                if (value != null) {
                    put(key, value);
                }
            } catch (ClassCastException cce) {
                // the EntryTable cannot be populated from the Hashtable (bad key/value pair);
                // continue to next entry
            }
        }
    }

    public Properties toProperties() {
        Properties stringEntries = new Properties();
        for (Enumeration ekeys = keys(); ekeys.hasMoreElements(); ) {
            String key = (String) ekeys.nextElement();
            byte[] value = get(key);
            try {
                stringEntries.put(key, new String(value, charset));
            } catch (UnsupportedEncodingException uee) {
                // If the charset name is not supported, the value is decoded with the platform
                // default charset instead.
                stringEntries.put(key, new String(value));
            }
        }
        return stringEntries;
    }

    public String toString() {
        return toProperties().toString();
    }

    protected Object clone() throws CloneNotSupportedException {
        EntryTable copy = (EntryTable) super.clone();
        // Without a new table the copy would share entries with this one, though the byte arrays
        // themselves are still shared.
        copy.entries = new Hashtable();
        copy.putAll(entries);
        return copy;
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        EntryTable otherEntries = null;
        try {
            otherEntries = (EntryTable) obj;
        } catch (ClassCastException cce) {
            return false;
        }
        // Equal sizes, plus every key here mapping to an equal array in the other table, mean the
        // key sets match.
        if (otherEntries.size() != size()) {
            return false;
        }
        for (Enumeration ekeys = keys(); ekeys.hasMoreElements(); ) {
            String key = (String) ekeys.nextElement();
            byte[] thisValue = get(key);
            if (thisValue == null) {
                return false;
            }
            byte[] otherValue = otherEntries.get(key);
            if (otherValue == null || !ByteUtils.arraysEqual(otherValue, thisValue)) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        int hash = 0;
        for (Enumeration ekeys = keys(); ekeys.hasMoreElements(); ) {
            // Only keys are summed, so equal tables always get the same hash, since equals
            // requires matching key sets.
            hash += ekeys.nextElement().hashCode();
        }
        return hash;
    }
}
