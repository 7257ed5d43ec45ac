// Bridge: androidx.appcompat.view.ActionMode.
package j;

public abstract class a_2 extends androidx.appcompat.view.ActionMode {
}
