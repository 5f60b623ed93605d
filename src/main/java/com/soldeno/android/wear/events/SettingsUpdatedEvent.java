/*
 * Carries no data; receivers react to its type alone.
 */
package com.soldeno.android.wear.events;

public class SettingsUpdatedEvent {
}
