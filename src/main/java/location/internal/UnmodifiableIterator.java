/*
 * Iterator base whose final remove always throws UnsupportedOperationException; subclasses supply
 * hasNext and next.
 */
package location.internal;

import java.util.Iterator;

public abstract class UnmodifiableIterator
  implements Iterator
{
  public UnmodifiableIterator() {}
  
  @Override
  @Deprecated
  public final void remove()
  {
    throw new UnsupportedOperationException();
  }
  
  public UnmodifiableIterator(int i) {}
}
