/*
 * Lists the two kinds an IC2Field can have: free text or select.
 */
package com.belronex.core.data.model.elrevio

enum class IC2FieldType {
    text,
    select
}
