// Stand-in for the host IDE platform's ProjectView: the project tree, here the project's folder and the files below it.
package com.intellij.ide.projectView;

import com.intellij.ide.util.treeView.AbstractTreeNode;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collection;
import java.util.List;
import java.util.stream.Stream;

public class ProjectView {
    private final Project project;

    private ProjectView(Project project) {
        this.project = project;
    }

    public static ProjectView getInstance(Project project) {
        return new ProjectView(project);
    }

    public AbstractTreeNode<?> getRootNode() {
        return new FileNode(project, Path.of(project.getBasePath()));
    }

    private static final class FileNode extends ProjectViewNode<Path> {
        private FileNode(Project project, Path path) {
            super(project, path);
        }

        @Override
        public Collection<? extends AbstractTreeNode<?>> getChildren() {
            if (!Files.isDirectory(getValue())) return List.of();
            try (Stream<Path> children = Files.list(getValue())) {
                return children.sorted().map(child -> new FileNode(getProject(), child)).toList();
            }
            catch (IOException e) {
                return List.of();
            }
        }

        @Override
        public String getName() {
            return getValue().getFileName() == null ? getValue().toString() : getValue().getFileName().toString();
        }

        @Override
        public VirtualFile getVirtualFile() {
            Path path = getValue();
            return new VirtualFile() {
                @Override
                public String getName() {
                    return FileNode.this.getName();
                }

                @Override
                public String getPath() {
                    return path.toString();
                }

                @Override
                public boolean isDirectory() {
                    return Files.isDirectory(path);
                }
            };
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof FileNode node && node.getValue().equals(getValue());
        }

        @Override
        public int hashCode() {
            return getValue().hashCode();
        }
    }
}
