/*
 * Stand-in names: ConstraintLayout Compose's classes (stubs/m1) under the names that the booking
 * edit screen's constraint blocks give them in layout.constraint: ConstraintScope is ConstrainScope
 * (m1.c_2), ConstraintReference ConstrainedLayoutReference (m1.d_2), ConstraintInitializer
 * DimensionDescription (m1.q_2, a named size such as "spread") and ConstraintMeasurer
 * ConstraintSetForInlineDsl (m1.m_2, as the built ToggleAction imports it).
 */
package layout.constraint

typealias ConstraintScope = m1.c_2
typealias ConstraintReference = m1.d_2
typealias ConstraintInitializer = m1.q_2
typealias ConstraintMeasurer = m1.m_2
