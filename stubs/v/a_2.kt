// Part of the stand-in for the hzw Doodle library (see cn/hzw/doodle/DoodleView.kt): the doodle
// interface, which the drawing view implements.
package v

interface a_2
