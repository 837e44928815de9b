/*
 * Declares an enum with no constants, so it has no values.
 */
package fenvera.tasks;

public enum TaskState
{
}
