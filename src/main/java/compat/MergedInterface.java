// Bridge: a renamed library interface the merged ViewUtils class implements; no member of it is used.
package compat;

public interface MergedInterface {
}
