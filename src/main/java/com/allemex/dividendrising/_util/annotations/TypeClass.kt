/*
 * Marker annotation that can be applied only to classes; it has no members.
 */
package com.allemex.dividendrising._util.annotations

@Target(AnnotationTarget.CLASS)
internal annotation class TypeClass
