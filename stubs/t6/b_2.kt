// Stand-in for the short name under which the files write Gson's @SerializedName: the same
// annotation, so Gson reads the wire names.
package t6

typealias b_2 = com.google.gson.annotations.SerializedName
