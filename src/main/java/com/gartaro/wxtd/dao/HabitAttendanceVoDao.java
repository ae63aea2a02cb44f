/*
 * Declares an empty class in the DAO package; it has no members.
 */
package com.gartaro.wxtd.dao;

public class HabitAttendanceVoDao {
}
