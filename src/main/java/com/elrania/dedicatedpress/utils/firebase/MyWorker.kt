/*
 * Declares an empty class with no members or behavior.
 */
package com.elrania.dedicatedpress.utils.firebase

class MyWorker
