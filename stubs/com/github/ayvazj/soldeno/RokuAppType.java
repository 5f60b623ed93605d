/*
 * Small working replacement of the Roku control library, written from its callers in this app:
 * the type attribute of a channel in "query/apps" ("appl", "menu"). toString() stays the
 * constant's name, so valueOf(type.toString()) gives the type back; the XML value is matched to a
 * constant by RokuExControlClient, ignoring case.
 */
package com.github.ayvazj.soldeno;

public enum RokuAppType {
    APPL,
    MENU
}
