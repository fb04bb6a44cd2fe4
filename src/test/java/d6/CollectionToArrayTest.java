/*
 * Tests copying to arrays from collections whose reported size disagrees with what sized's
 * iterator yields.
 */
package d6;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;

public class CollectionToArrayTest
{
  /**
   * A collection whose size( ) need not match what its iterator yields, as under concurrent change.
   */
  private static Collection<Object> sized( final int size, final Object... elements )
  {
    final List<Object> list = Arrays.asList( elements );

    return new AbstractCollection<Object>( )
    {
      @ Override public Iterator<Object> iterator( )
      {
        return list.iterator( );
      }

      @ Override public int size( )
      {
        return size;
      }
    };
  }

  @ Test public void copyTrustsTheIteratorOverSize( )
  {
    // Claimed size 2 against five elements, then 4 against two: the expected arrays follow the
    // iterated elements.
    assertArrayEquals( new Object[] { 1, 2, 3, 4, 5 }, e_2.a( sized( 2, 1, 2, 3, 4, 5 ) ) );
    assertArrayEquals( new Object[] { 1, 2 }, e_2.a( sized( 4, 1, 2 ) ) );
    // Claimed size 3 with no elements is expected to give the same object as an empty list.
    assertSame( e_2.a( Collections.emptyList( ) ), e_2.a( sized( 3 ) ) );
  }

  @ Test public void copyIntoALargerArrayMarksTheEndWithNull( )
  {
    final Object[] array = { "x", "x", "x", "x" };

    assertSame( array, e_2.b( sized( 2, 1, 2 ), array ) );
    // Index 2 after the two elements is expected null; index 3 keeps its earlier value.
    assertArrayEquals( new Object[] { 1, 2, null, "x" }, array );
  }
}
