// Bridge: kotlin.collections.builders.ListBuilder (type only).
package collections;

import java.util.ArrayList;

public class ListBuilder extends ArrayList {
}
