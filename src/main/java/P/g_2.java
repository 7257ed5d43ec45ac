// Bridge: a renamed library interface the merged ViewUtils class implements; no member of it is used.
package P;

public interface g_2 {
}
