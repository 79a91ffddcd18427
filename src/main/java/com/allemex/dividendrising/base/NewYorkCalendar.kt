package com.allemex.dividendrising.base

import java.util.TimeZone

/**
 * BaseCalendar in New York time, the time zone of the US market dates. Starts at the current
 * instant.
 */
class NewYorkCalendar : BaseCalendar(TimeZone.getTimeZone("America/New_York"))
