// Stand-in for the host IDE platform's generated RdDndTargetType model: how a node takes drops.
package com.jetbrains.rd.ide.model

enum class RdDndTargetType { Default, Container, Ordered }
