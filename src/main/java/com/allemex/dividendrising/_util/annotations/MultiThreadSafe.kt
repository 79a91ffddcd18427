/*
 * Marker annotation that can be applied only to functions; it has no members.
 */
package com.allemex.dividendrising._util.annotations

@Target(AnnotationTarget.FUNCTION)
internal annotation class MultiThreadSafe
