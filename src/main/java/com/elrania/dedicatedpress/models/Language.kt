/*
 * Declares an empty type with no fields, constructor parameters or methods.
 */
package com.elrania.dedicatedpress.models

class Language
