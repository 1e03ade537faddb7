/* Stand-in for AndroidAutoSize (me.jessyan.autosize), which no registry serves: the subunits layouts may be written in. */
package me.jessyan.autosize.unit;

public enum Subunits {
    NONE, PT, IN, MM
}
