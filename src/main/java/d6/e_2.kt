/*
 * Copies a collection into an array by trusting its iterator over size(). a returns a new Object
 * array; b reuses the caller's array when it is large enough. Both grow by about half if the
 * iterator yields more than size, and trim the result if it yields fewer.
 */
@file:JvmName("e_2")

package d6

import java.util.Objects

/**
 * Shared result for empty input, so every empty call returns this same instance.
 */
private val a: Array<Any?> = emptyArray()

fun a(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    if (size == 0) {
        return a
    }
    val itr = collection.iterator()
    if (!itr.hasNext()) {
        return a
    }
    var result: Array<Any?> = arrayOfNulls<Any?>(size)
    var i = 0
    while (true) {
        result[i++] = itr.next()
        // Example: size 4 but 5 elements. At i=4 the array is full and more remain, so
        // newSize=(12+1) ushr 1=6; after the fifth element copyOf(5) trims it.
        if (i >= result.size) {
            if (!itr.hasNext()) {
                return result
            }
            // grow by about half, capped just below Int.MAX_VALUE
            var newSize = (i * 3 + 1) ushr 1
            // Only true when i*3+1 overflows, so the size falls back to the cap instead.
            if (newSize <= i) {
                if (i >= 2147483645) {
                    throw OutOfMemoryError()
                }
                newSize = 2147483645
            }
            result = result.copyOf(newSize)
        } else if (!itr.hasNext()) {
            return result.copyOf(i)
        }
    }
}

fun b(collection: Collection<*>, array: Array<Any?>?): Array<Any?> {
    @Suppress("NAME_SHADOWING") val array: Array<Any?> = Objects.requireNonNull<Array<Any?>>(array)
    val size = collection.size
    if (size == 0) {
        // A null after the last element marks the end inside the caller's array.
        if (array.isNotEmpty()) {
            array[0] = null
        }
        return array
    }
    val itr = collection.iterator()
    if (!itr.hasNext()) {
        if (array.isNotEmpty()) {
            array[0] = null
        }
        return array
    }
    @Suppress("UNCHECKED_CAST")
    var result = if (size <= array.size) array else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
    var i = 0
    while (true) {
        result[i++] = itr.next()
        if (i >= result.size) {
            if (!itr.hasNext()) {
                return result
            }
            // grow by about half, capped just below Int.MAX_VALUE
            var newSize = (i * 3 + 1) ushr 1
            if (newSize <= i) {
                if (i >= 2147483645) {
                    throw OutOfMemoryError()
                }
                newSize = 2147483645
            }
            result = result.copyOf(newSize)
        } else if (!itr.hasNext()) {
            if (result === array) {
                // Example: caller array of 5 and 3 elements gives array[3]=null.
                array[i] = null
                return array
            } else {
                return result.copyOf(i)
            }
        }
    }
}
