/*
 * Process-wide holder, created at class load, of three distinct DataStore tables; every
 * getInstance caller shares the same tables and their listeners.
 */
package app.chat.client;

public class DataStoreFactory {
  private static DataStoreFactory instance = new DataStoreFactory();

  private DataStore identityStore = new DataStore();
  private DataStore contactStore = new DataStore();
  private DataStore messageStore = new DataStore();

  public static DataStoreFactory getInstance() {
    return instance;
  }

  public DataStore getIdentityStore() {
    return identityStore;
  }

  public DataStore getContactStore() {
    return contactStore;
  }

  public DataStore getMessageStore() {
    return messageStore;
  }
}
