/*
 * Vector of registered listeners; subclasses decide how sendNotify delivers messages.
 */
package com.soldanor.util;

import java.util.Vector;

public abstract class Observer extends Vector {
   public abstract void sendNotify(Object objectWithMessage);

   public void registerListener(Object object) {
      this.add(object);
   }
}
