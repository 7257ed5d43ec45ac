// Bridge: kotlin.collections.builders.ListBuilder under the name the decompiled code uses (type only).
package collections;

import java.util.ArrayList;

public class ListBuilder extends ArrayList {
}
