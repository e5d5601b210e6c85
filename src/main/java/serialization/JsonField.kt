// The name under which some model classes write Gson's @SerializedName.
package serialization

typealias JsonField = com.google.gson.annotations.SerializedName
