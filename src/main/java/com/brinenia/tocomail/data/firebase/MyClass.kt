/*
 * An empty class with no members, fields or behavior of its own.
 */
package com.brinenia.tocomail.data.firebase

class MyClass {
}
