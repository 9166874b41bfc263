function playEpisode(index) { document.body.dataset.episode = index; }
