package com.cyvinix.one4widgets.studio

// A reusable component: its own nodes plus the inputs, states and feeds it
// exposes to the screen that uses it.
data class StudioComponent(
    val id: String = java.util.UUID.randomUUID().toString(),
    val version: Int = 1,
    val name: String = "Component",
    // Size the component takes on a screen.
    val width: Float = 180f,
    val height: Float = 95f,
    val nodes: List<StudioNode> = emptyList(),
    val inputs: List<StudioGlobal> = emptyList(),
    val states: List<StudioGlobal> = emptyList(),
    val feeds: List<StudioSource> = emptyList(),
    val quickInputs: List<String> = emptyList(),
    val bindingInputs: Map<String, String> = emptyMap(),
    val fontNames: Map<String, String> = emptyMap()
)
