/*
 * Subclass of BaseDefinition that adds no members and keeps all inherited behaviour.
 */
package ext.custom.definitions;

import app.net.base.BaseDefinition;

public class CustomDefinition extends BaseDefinition {
}
