// Bridge: androidx.appcompat.view.ActionMode under the name the decompiled code uses.
package j;

public abstract class a_2 extends androidx.appcompat.view.ActionMode {
}
