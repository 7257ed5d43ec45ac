// Bridge: androidx.appcompat.view.ActionMode.
package compat;

public abstract class ActionMode extends androidx.appcompat.view.ActionMode {
}
