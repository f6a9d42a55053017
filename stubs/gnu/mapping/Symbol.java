// Stand-in for Kawa's gnu.mapping.Symbol, written from its callers in this project: Maven
// Central's kawa:kawa:1.7 and com.github.arvyy:kawa:3.1.1 lack the API that the frames use.
package gnu.mapping;

import java.util.concurrent.ConcurrentHashMap;

/** A Scheme symbol: one instance per name, so symbols compare by identity. */
public final class Symbol {
   private static final ConcurrentHashMap<String, Symbol> SYMBOLS = new ConcurrentHashMap<>();

   private final String name;

   private Symbol(String name) {
      this.name = name;
   }

   public static Symbol valueOf(String name) {
      return SYMBOLS.computeIfAbsent(name, Symbol::new);
   }

   @Override
   public String toString() {
      return name;
   }
}
