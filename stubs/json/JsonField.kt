// Stand-in for a name under which the files write Gson's @SerializedName: the same annotation.
package json

typealias JsonField = com.google.gson.annotations.SerializedName
